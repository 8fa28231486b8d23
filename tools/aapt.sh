#!/usr/bin/env bash
# Makes R (app and libraries) and the compiled resource package with Debian's aapt, from
# src/main/res and the res of every AAR that Maven unpacked into target/aars, and writes the
# test config through which Robolectric loads them. Called by the pom in generate-sources.
set -euo pipefail
target=${1:-target}
aars=$target/aars
gen=$target/generated-sources/r
mkdir -p "$gen" "$aars" "$target/test-classes/com/android/tools" "$target/classes"
for aar in "$target"/aar-files/*.aar; do
  dir=$aars/$(basename "$aar" .aar)
  [ -d "$dir" ] && [ "$dir" -nt "$aar" ] && continue
  rm -rf "$dir" && unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -x 'module-info.class' 'META-INF/*' -d "$target/classes"
  done
done
args=() pkgs=()
for dir in "$aars"/*/; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  # androidx.cardview's R is a source of the app and keeps its numeric ids
  [ -n "$pkg" ] && [ "$pkg" != androidx.cardview ] && pkgs+=("$pkg")
  if [ -d "$dir/res" ]; then
    # aapt 1 does not know <id name="..."/> in values
    find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"[^>]*\/>/<item type="id" name="\1"\/>/g' {} +
    args+=(-S "$dir/res")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$target/app.ap_" --extra-packages "$extra"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(realpath "$target/app.ap_")
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_custom_package=com.jalmelio.JalmeLioShop
PROPS
