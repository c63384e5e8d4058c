#!/bin/sh
# Unpacks the AARs given; aapt writes the R classes and the resource apk that Robolectric reads.
set -e
t=target
mkdir -p $t/aar $t/r
res= pkgs=
for a in "$@"; do
  d=$t/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d $t/classes
  [ -d $d/res ] || continue
  grep -rl '<id name=' $d/res | xargs -r sed -i 's/<id name=/<item type="id" name=/'
  res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${pkgs#:}" -J $t/r -F $t/res.apk
