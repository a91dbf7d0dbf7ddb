#!/usr/bin/env bash
# Makes R for the app and for each library package that uses its own R, and packages the resource APK
# that Robolectric reads. Called by Maven (generate-sources): android-res.sh <basedir> <build dir>
set -euo pipefail
BASE=$(cd "${1:?basedir}" && pwd); T="${2:-$BASE/target}"
MANIFEST="$BASE/src/main/AndroidManifest.xml"
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
GEN="$T/generated-sources/aapt"; TRES="$T/generated-test-resources/aapt"
command -v "$AAPT" >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install -y android-framework-res" >&2; exit 1; }
manifest_pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n1; }

rm -rf "$T/aar" "$GEN" "$TRES"; mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$GEN" "$TRES/com/android/tools"
RES_ARGS=(); EXTRA=()
for scope in main test; do
  [ -d "$T/aar-files/$scope" ] || continue
  [ $scope = main ] && CLS="$T/classes" || CLS="$T/test-classes"
  for aar in "$T/aar-files/$scope"/*.aar; do
    d="$T/aar/$(basename "$aar" .aar)"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qq -o "$j" -d "$CLS"; fi
    done
    [ $scope = main ] || continue
    pkg=$(manifest_pkg "$d/AndroidManifest.xml")
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
    if [ -f "$d/classes.jar" ] && { unzip -p "$d/classes.jar" || true; } | grep -aq "${pkg//.//}/R\\$"; then
      [[ " ${EXTRA[*]} " == *" $pkg "* ]] || EXTRA+=("$pkg")
    fi
  done
done
APP_ARGS=(-S "$BASE/src/main/res")
if [ -d "$BASE/src/main/assets" ]; then APP_ARGS+=(-A "$BASE/src/main/assets"); fi
EXTRA_ARG=(); [ ${#EXTRA[@]} -gt 0 ] && EXTRA_ARG=(--extra-packages "$(IFS=:; echo "${EXTRA[*]}")")
# Debian aapt: on a conflict the first -S wins, so the app's res goes first, the AARs' after.
"$AAPT" package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FRAMEWORK" \
  "${APP_ARGS[@]}" "${RES_ARGS[@]}" -J "$GEN" "${EXTRA_ARG[@]}" \
  --output-text-symbols "$T" -F "$T/resources.ap_"
# the project keeps its own Manifest.java (custom permission names): build that one copy
rm -f "$GEN/$(manifest_pkg "$MANIFEST" | tr . /)/Manifest.java"
cat > "$TRES/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$(manifest_pkg "$MANIFEST")
EOT
echo "android-res: $(( ${#RES_ARGS[@]} / 2 )) AAR res dirs, R for app + ${EXTRA[*]}"
