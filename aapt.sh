# Unpacks each AAR's classes into target/classes, then builds R classes and the resource package with aapt.
set -e
cd target
mkdir -p gen classes/com/android/tools
pkgs=$(for a in aar/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d classes
  sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml
done | paste -sd:)
m=$PWD/../src/main
aapt package -f --auto-add-overlay -M $m/AndroidManifest.xml -S $m/res $(ls -d aar/*/res | sed 's/^/-S /') \
  -A $m/assets -I /usr/share/android-framework-res/framework-res.apk -m -J gen --extra-packages $pkgs -F app.ap_
printf 'android_resource_apk=%s\nandroid_merged_assets=%s\nandroid_merged_manifest=%s\n' \
  $PWD/app.ap_ $m/assets $m/AndroidManifest.xml > classes/com/android/tools/test_config.properties
