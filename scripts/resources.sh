#!/usr/bin/env bash
# Build step run by pom.xml (generate-sources): puts the unpacked AARs' classes on the class paths,
# rewrites their resources into the form Debian's aapt (v1) reads, makes R.java for the app and
# each AAR package with aapt, and writes Robolectric's test_config.properties.
# Usage: scripts/resources.sh <project dir> <build dir>
set -euo pipefail
base=$1; out=$2
aars=$out/aars; res=$out/aar-res
rm -rf "$aars" "$res" "$out/generated-sources/r"
for f in "$out"/aar-files/*.aar; do
  mkdir -p "$aars/$(basename "$f" .aar)" && unzip -qo "$f" -d "$aars/$(basename "$f" .aar)"
done
mkdir -p "$res" "$out/generated-sources/r" "$out/classes" "$out/test-classes/com/android/tools"
sdirs=(); pkgs=()
for d in "$aars"/*/; do
  name=$(basename "$d")
  # androidx.test's monitor serves the tests only.
  if [[ $name == monitor-* ]]; then cls=$out/test-classes; else cls=$out/classes; fi
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/MANIFEST.MF' -d "$cls"
  done
  [[ $name == monitor-* ]] && continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$res/$name"
    find "$res/$name" -path '*/values*/*.xml' -exec perl -pi -e \
      's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr)\s+format="[^"]*"(\s+name="android:[^"]*")/$1$2/g; s/(<attr\s+name="android:[^"]*")\s+format="[^"]*"/$1/g' {} +
    find "$res/$name" -path '*/layout*/*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    sdirs+=(-S "$res/$name")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m -J "$out/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${sdirs[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --auto-add-overlay --custom-package po.abia.libs.master.skins --extra-packages "$extra" \
  -F "$out/resources.ap_"
mkdir -p "$out/assets"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$out/assets
android_resource_apk=$out/resources.ap_
android_custom_package=po.abia.libs.master.skins
PROPS
