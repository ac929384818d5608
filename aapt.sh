set -e
cd target
mkdir -p gen classes/com/android/tools
pkgs=$(for a in aar/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d classes
  sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml
done | paste -sd:)
m=$PWD/../src/main
aapt package -f --auto-add-overlay -M $m/AndroidManifest.xml -S $m/res $(ls -d aar/*/res | sed 's/^/-S /') -A $m/assets \
  -I /usr/share/android-framework-res/framework-res.apk -m -J gen --extra-packages $pkgs -F app.ap_
echo "android_resource_apk=$PWD/app.ap_
android_merged_assets=$m/assets
android_merged_manifest=$m/AndroidManifest.xml" > classes/com/android/tools/test_config.properties
