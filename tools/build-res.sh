#!/usr/bin/env bash
# Android resources and AAR classes for a plain-Maven build (no Gradle, no Android SDK).
# Run by maven-antrun-plugin in generate-sources, after maven-dependency-plugin copied every AAR
# dependency to target/aars/<groupId>.<artifactId>-<version>.aar (and Jetify.java rewrote them).
#  1. unzips each AAR to target/aars/<name>/ and patches two aapt2-only spellings in its res/values;
#  2. unzips each AAR's classes.jar (+ libs/*.jar) into target/classes (compile + test class path);
#  3. runs aapt v1 on the app's res + every AAR's res -> target/generated-sources/r/**/R.java
#     (app package + extra packages) and target/robolectric/resources.ap_ ;
#  4. writes target/generated-test-resources/robolectric/com/android/tools/test_config.properties.
# After adding/removing a dependency run `mvn clean test` (stale AARs stay in target/aars otherwise).
# Usage: tools/build-res.sh <target-dir>
set -euo pipefail
BASE="$(cd "$(dirname "$0")/.." && pwd)"
TARGET="${1:-$BASE/target}"
APP_PACKAGE=com.eltalin.guaizhu
# other R packages the app's code uses
APP_EXTRA_PACKAGES="com.eltalin.base com.eltalin.room com.eltalin.sayu com.eltalin.mine com.eltalin.account com.eltalin.main com.eltalin.message com.eltalin.moduledynamic"
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
MANIFEST="$BASE/src/main/AndroidManifest.xml"
RES="$BASE/src/main/res"
ASSETS="$BASE/src/main/assets"

command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip missing: apt-get install unzip" >&2; exit 1; }

# --- 1 + 2: AARs -------------------------------------------------------------------------------
CLASSES="$TARGET/classes"
mkdir -p "$CLASSES"
for f in "$TARGET"/aars/*.aar; do
  [ -e "$f" ] || continue
  d="${f%.aar}"
  if [ ! -f "$d/.done" ] || [ "$f" -nt "$d/.done" ]; then
    rm -rf "$d" && mkdir -p "$d"
    unzip -qq -o "$f" -d "$d"
    # AARs are built for aapt2; rewrite the two aapt2-only spellings that aapt v1 rejects:
    #   <id name="x"/>                       -> <item type="id" name="x"/>
    #   <attr format="f" name="android:x"/>  -> <attr name="android:x"/>  (format on a framework attr)
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qq -o "$j" -d "$CLASSES"; fi
    done
    touch "$d/.done"
  fi
done
rm -f "$CLASSES"/META-INF/MANIFEST.MF "$CLASSES"/META-INF/*.SF "$CLASSES"/META-INF/*.RSA "$CLASSES"/META-INF/*.DSA

# --- 3: aapt -----------------------------------------------------------------------------------
GEN="$TARGET/generated-sources/r"
OUT="$TARGET/robolectric"
APK="$OUT/resources.ap_"
CFG="$TARGET/generated-test-resources/robolectric/com/android/tools"
mkdir -p "$OUT" "$CFG"

RES_ARGS=(-S "$RES")                 # several -S: the first one wins on duplicates, so the app's first
PKGS=($APP_EXTRA_PACKAGES)
for d in "$TARGET"/aars/*/; do
  d="${d%/}"
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # an AAR whose R.txt is empty has no code that reads R: no R class for it
  if [ -n "$pkg" ] && { [ ! -f "$d/R.txt" ] || [ -s "$d/R.txt" ]; }; then PKGS+=("$pkg"); fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -vx "$APP_PACKAGE" | sort -u | paste -sd: -)
# aapt v1 takes one -A: merge the AARs' assets/ and then the app's (the app's win) into one folder
MERGED_ASSETS="$TARGET/merged-assets"
rm -rf "$MERGED_ASSETS"
for a in "$TARGET"/aars/*/assets "$ASSETS"; do
  if [ -d "$a" ]; then mkdir -p "$MERGED_ASSETS" && cp -r "$a"/. "$MERGED_ASSETS"/; fi
done
ASSET_ARGS=()
[ -d "$MERGED_ASSETS" ] && ASSET_ARGS=(-A "$MERGED_ASSETS")

# up to date? (nothing in res/, assets/, the manifest, the AARs or this script newer than the APK)
if [ -f "$APK" ] && [ -d "$GEN" ] && [ -z "$(find "$RES" "$MANIFEST" "$0" "$TARGET/aars" \
     $( [ -d "$ASSETS" ] && echo "$ASSETS" ) -newer "$APK" -print -quit)" ]; then
  echo "build-res: resources up to date"
else
  rm -rf "$GEN" && mkdir -p "$GEN"
  set -x
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$MANIFEST" \
    -I "$FRAMEWORK_RES" \
    "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
    -J "$GEN" \
    --custom-package "$APP_PACKAGE" \
    --extra-packages "$EXTRA" \
    -F "$APK"
  { set +x; } 2>/dev/null
  echo "build-res: $(( ${#RES_ARGS[@]} / 2 )) res dirs; R classes: $APP_PACKAGE:$EXTRA"
fi

# --- 4: Robolectric's build-system config (keys read by org.robolectric.internal.DefaultManifestFactory)
cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PACKAGE
PROPS
