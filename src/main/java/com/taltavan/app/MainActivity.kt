package com.taltavan.app

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Compose content root; the whole UI is built from TaltaVanApp.
        setContent {
            TaltaVanApp()
        }
    }
}
