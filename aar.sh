# Unpacks the AARs in $1 into target/classes; builds target/res.apk and the libraries' R classes.
set -e
t=target/aar; rm -rf $t; mkdir -p $t/gen target/classes; res=(); pkgs=()
for a in ${1//:/ }; do
  [[ $a == *.aar ]] || continue
  d=$t/$(basename $a .aar); v=$d/res/values/values.xml; unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d target/classes
  [ -f $v ] && sed -i 's/<id name=/<item type="id" name=/g; /android:lStar/d' $v
  [ -d $d/res ] && res+=(-S $d/res)
  pkgs+=($(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2))
done
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F target/res.apk -J $t/gen
for p in "${pkgs[@]}"; do mkdir -p $t/r/$p; sed "s/^package .*;/package $p;/" $t/gen/R.java > $t/r/$p/R.java; done
javac -d target/classes $t/r/*/R.java
