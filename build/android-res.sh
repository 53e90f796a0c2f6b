#!/bin/bash
# Unpacks the AARs and links the app's resources with those of its AARs: one aapt run makes every R class and the
# resource APK, and Robolectric is told where they are. Arguments: the build directory and
# framework-res.apk.
set -e
target="$1"; framework="$2"
res_args=(-S src/main/res)
packages="com.syrerex.day.note:com.sdk.payment"
rm -rf "$target/aar-res" "$target/generated-sources/r"
mkdir -p "$target/aar-res" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
mkdir -p "$target/classes"
for file in "$target"/aar/*.aar; do
  name=$(basename "$file" .aar)
  aar="$target/aar/$name"
  rm -rf "$aar"; mkdir -p "$aar"
  unzip -q -o "$file" classes.jar 'res/*' AndroidManifest.xml -d "$aar" 2>/dev/null || true
  # The AAR's classes join the app's class output, where both compilers and the tests find them.
  [ -f "$aar/classes.jar" ] && unzip -qq -o "$aar/classes.jar" -x 'META-INF/MANIFEST.MF' 2>/dev/null -d "$target/classes"
  [ -d "$aar/res" ] || continue
  cp -r "$aar/res" "$target/aar-res/$name"
  # aapt v1 takes ids only in the <item type="id"> form.
  grep -rl '<id name=' "$target/aar-res/$name" | xargs -r sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g'
  res_args+=(-S "$target/aar-res/$name")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  packages="$packages:$pkg"
done
aapt package -f -m -M src/main/AndroidManifest.xml "${res_args[@]}" --auto-add-overlay \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$packages"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.syrerex.day.note.pad
PROPS
