#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied the AAR files to
#   $TARGET/aar/main/*.aar (compile scope) and $TARGET/aar/test/*.aar (runtime/test scope, e.g. androidx.test:monitor).
#   1. AarPrep.java: unzips each AAR, puts its classes.jar (+ libs/*.jar) into target/classes or
#      target/test-classes, and rewrites the AAPT2-only syntax in its res/values that aapt v1 rejects;
#   2. aapt (v1) once over the app's res/ plus every AAR's res/ (app first = highest priority):
#      ONE resource table target/resources.ap_ (Robolectric reads it, see test_config.properties),
#      R.java for the manifest package + $EXTRA_PACKAGES (identical copies, one id space), target/R.txt;
#   3. GenLibR.java: R.java for each AAR package, from its own R.txt with the values in target/R.txt.
# Needs: bash, a JDK (java), Debian packages aapt + android-framework-res. Same on x86_64 and arm64.
set -euo pipefail
: "${AAPT:=aapt}" "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}" "${EXTRA_PACKAGES:=}"
: "${BASEDIR:?}" "${TARGET:?}" "${CLASSES:?}" "${TEST_CLASSES:?}"
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install android-framework-res" >&2; exit 1; }
scripts=$(dirname "$0")

java "$scripts/AarPrep.java" "$TARGET" "$CLASSES" "$TEST_CLASSES"

shopt -s nullglob
res_args=(-S "$BASEDIR/src/main/res")
lib_r=()   # package=R.txt of each AAR with resources: its code reads its own R fields
for aar in "$TARGET"/aar/main/*/; do
  aar=${aar%/}
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] && res_args+=(-S "$aar/res")
  if [ -s "$aar/R.txt" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    lib_r+=("$pkg=$aar/R.txt")
  fi
done
# assets: src/main/assets plus www/cordova.js, the JS side of the Cordova framework AAR, from the same release of the
# served npm package cordova-android (npm keeps it in its cache after the first build)
assets="$TARGET/assets"
rm -rf "$assets"; mkdir -p "$assets"
[ -d "$BASEDIR/src/main/assets" ] && cp -r "$BASEDIR/src/main/assets/." "$assets/"
if [ ! -f "$TARGET/cordova.js" ]; then
  tmp=$(mktemp -d)
  (cd "$tmp" && npm pack cordova-android@10.1.1 --silent >/dev/null && tar xzf cordova-android-10.1.1.tgz package/templates/project/assets/www/cordova.js)
  mv "$tmp/package/templates/project/assets/www/cordova.js" "$TARGET/cordova.js"
  rm -rf "$tmp"
fi
mkdir -p "$assets/www" && cp "$TARGET/cordova.js" "$assets/www/cordova.js"
asset_args=(-A "$assets")

gen="$TARGET/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen"
set -x
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" "${asset_args[@]}" \
  -J "$gen" \
  ${EXTRA_PACKAGES:+--extra-packages "$EXTRA_PACKAGES"} \
  --output-text-symbols "$TARGET" \
  -F "$TARGET/resources.ap_"
{ set +x; } 2>/dev/null

java "$scripts/GenLibR.java" "$TARGET/R.txt" "$gen" "${lib_r[@]}"

# com.zalvonor.management.R2: ButterKnife's library-module ids (same values as R), used by @BindView(R2.id.x)
sed -e 's/public final class R {/public final class R2 {/' -e 's/private R()/private R2()/' \
  "$gen/com/zalvonor/management/R.java" > "$gen/com/zalvonor/management/R2.java"
