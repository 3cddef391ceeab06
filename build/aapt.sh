#!/usr/bin/env bash
# Links the app's resources with those of its AARs (Debian's aapt), writes R for the app and for every
# library package, unpacks the AARs' classes for javac, and tells Robolectric where the binary
# resources are. Called by Maven in generate-sources, after the AARs are copied to target/aar-files.
set -euo pipefail
framework=$1
root=$(cd "$(dirname "$0")/.." && pwd)
target=$root/target
args=(-S "$root/src/main/res")
packages=()
for file in "$target"/aar-files/*.aar "$target"/test-aar-files/*.aar; do
  dir=$target/aar/$(basename "$file" .aar)
  [ -f "$dir/AndroidManifest.xml" ] || (mkdir -p "$dir" && cd "$dir" && jar xf "$file")
done
for aar in "$target"/aar/*/; do
  name=$(basename "$aar")
  if [ "$name" != monitor ] && [ ! -e "$aar/.unpacked" ]; then
    for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
      [ -f "$jar" ] && (mkdir -p "$target/classes" && cd "$target/classes" && jar xf "$jar")
    done
    rm -rf "$target/classes/META-INF"
    touch "$aar/.unpacked"
  fi
  [ "$name" = monitor ] && continue
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    # This aapt does not know <id name="x"/> in values files.
    find "$aar/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    args+=(-S "$aar/res")
  fi
  packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
done
mkdir -p "$target/generated-sources/r" "$target/test-config/com/android/tools"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${args[@]}" \
  -A "$root/src/main/assets" -I "$framework" -J "$target/generated-sources/r" \
  -F "$target/resources.ap_" --extra-packages "$extra"
cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.Altator.women.Fashiondress
PROPS
