#!/usr/bin/env bash
# Android resource step for a plain-Maven (no Gradle, no SDK) build.
# Runs in generate-sources after maven-dependency-plugin:copy-dependencies copied every AAR into
#   target/aar/main/      (compile+runtime scope: classes + res)
#   target/aar/provided/  (provided = compileOnly: classes only, no res)
#   target/aar/all/       (everything; the ones not in main/provided are test-only)
# It
#   0. unzips every .aar into target/aar/x/<scope>/<name>/,
#   1. puts each AAR's classes.jar (+ libs/*.jar) on the class path by unpacking it into
#      target/classes (main/provided) or target/test-classes (test-only AARs),
#   2. copies the app res (layouts already in the plain data-binding output form),
#   3. runs Debian's aapt over app res + all main AAR res: R.java for the app package and,
#      via --extra-packages, for every AAR package; compiled resources -> target/resources.ap_.
set -euo pipefail
BASEDIR=$1
OUT=$2
FRAMEWORK=${3:-/usr/share/android-framework-res/framework-res.apk}
AAR=$OUT/aar

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$OUT/classes" "$OUT/test-classes" "$OUT/generated-sources/aapt" "$OUT/assets"

# maven-dependency-plugin:copy-dependencies left the .aar files in $AAR/{main,provided,all}/
explode() { # $1 = scope dir name; unzips each .aar to $AAR/x/<scope>/<name>/
  local a d
  for a in "$AAR/$1"/*.aar; do
    d="$AAR/x/$1/$(basename "$a" .aar)"
    if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
      # aapt (v1) does not know the short <id name=".."/> form that newer AGP writes into AAR values
      find "$d/res" -path '*/values*/*.xml' -type f -exec \
        sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
    fi
  done
}
shopt -s nullglob
explode main; explode provided; explode all

unpack_classes() { # $1 = exploded aar dir, $2 = destination class dir
  local d=$1 dest=$2 j
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$dest"; fi
  for j in "$d"/libs/*.jar; do unzip -qo "$j" -d "$dest"; done
  return 0
}

# 1. classes: compile/runtime/provided AARs -> target/classes, test-only AARs -> target/test-classes
for d in "$AAR"/x/main/* "$AAR"/x/provided/*; do unpack_classes "$d" "$OUT/classes"; done
for d in "$AAR"/x/all/*; do
  n=$(basename "$d")
  if [ ! -d "$AAR/x/main/$n" ] && [ ! -d "$AAR/x/provided/$n" ]; then unpack_classes "$d" "$OUT/test-classes"; fi
done

# 2. app res (layouts already in the plain form the data-binding compiler leaves: root tag layout/NAME_0)
rm -rf "$OUT/res-app"; cp -r "$BASEDIR/src/main/res" "$OUT/res-app"

# 3. aapt
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASEDIR/src/main/AndroidManifest.xml" | head -1)
RES_ARGS=(-S "$OUT/res-app")
PKGS=(com.miriria.module_login_register)  # the same app R under the module name its code imports
for d in "$AAR"/x/main/*; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES_ARGS+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" 2>/dev/null | head -1)
  [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && PKGS+=("$p")
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

cp "$BASEDIR/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml"
rm -rf "$OUT/generated-sources/aapt"/* "$OUT/resources.ap_"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$OUT/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" \
  -J "$OUT/generated-sources/aapt" \
  --extra-packages "$EXTRA" \
  -F "$OUT/resources.ap_"
