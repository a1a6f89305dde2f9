#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources): compiles src/main/res with the
# AARs' res/ into a resources apk and R classes (Debian's aapt), puts the AARs' classes on the
# class path (target/classes; androidx.test:monitor's as target/aar-test/monitor.jar for the
# tests) and writes Robolectric's test_config.properties.
set -euo pipefail
base=$1
target=$2
resources=()
packages=()
for file in "$target"/aar/*.aar; do
  dir=${file%.aar}
  rm -rf "$dir"
  unzip -qqo "$file" -d "$dir"
  if [ -d "$dir/res" ]; then resources+=(-S "$dir/res"); fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  unzip -qqo "$dir/classes.jar" -x 'META-INF/*' -d "$target/classes" || [ $? -eq 11 ]
done
unzip -p "$target"/aar-test/*monitor.aar classes.jar > "$target/aar-test/monitor.jar"
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resources[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.belnotix.geine
PROPERTIES
