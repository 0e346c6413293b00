#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (target/aars) onto the class paths and makes R with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/test-classes $t/aars/x $t/generated-sources/r $t/test-classes/com/android/tools
res=() pkgs=()
for aar in $t/aars/main/*.aar $t/aars/test/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aars/x/$name
  [ -d "$dir" ] && continue
  unzip -qo "$aar" -d "$dir"
  if [[ $aar == $t/aars/main/* ]]; then out=$t/classes; else out=$t/test-classes; fi
  # exit 11: a jar that holds nothing but META-INF
  [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d "$out" || [ $? -eq 11 ]
done
for aar in $t/aars/main/*.aar; do
  dir=$t/aars/x/$(basename "$aar" .aar)
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  -J $t/generated-sources/r --extra-packages "$extra" -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=net.talrotro.chinese_art_gallery
PROPS
