#!/usr/bin/env bash
# Called by Maven before compiling: unpacks the AARs in target/aar, puts their classes in
# target/classes, makes R with Debian's aapt and packs resources and assets for Robolectric.
set -e
cd target
rm -rf aars gen
mkdir -p aars gen classes test-classes/com/android/tools
res=(-S ../src/main/res)
packages=()
for aar in aar/*.aar; do
  dir=aars/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d classes
  [ ! -d "$dir/res" ] || res+=(-S "$dir/res")
  packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
done
# Debian's aapt reads neither <id name=".."/> nor a format on a re-declared android: attr.
sed -i 's/<id name=/<item type="id" name=/g; s/<attr format="[a-z|]*" name="android:/<attr name="android:/g' aars/*/res/values*/*.xml
aapt package -f -m -J gen -M ../src/main/AndroidManifest.xml -I android14.jar -A ../src/main/assets -F app.ap_ \
  --auto-add-overlay --non-constant-id --extra-packages "$(IFS=:; echo "${packages[*]}")" "${res[@]}"
javac -nowarn -d classes $(find gen -name R.java)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.gallabex.shuerte\n' \
  "$PWD/../src/main/AndroidManifest.xml" "$PWD/app.ap_" >test-classes/com/android/tools/test_config.properties
