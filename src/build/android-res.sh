#!/usr/bin/env bash
# Explodes the AARs Maven resolved, puts their classes on the class path
# (by extracting classes.jar into target/classes or target/test-classes),
# and runs aapt (v1) to generate R.java and the resource package (.ap_)
# that Robolectric loads in binary-resources mode.
#
# Called by exec-maven-plugin in generate-sources:
#   android-res.sh <project.basedir> <project.build.directory> <apk name>
# Inputs written before it by maven-dependency-plugin:build-classpath:
#   target/aar-main.path  AARs of compile+runtime scope, in Maven's resolution order
#   target/aar-test.path  AARs of test scope only (androidx.test monitor etc.)
set -euo pipefail

BASE=$1
OUT=$2
APK_NAME=$3
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

command -v "$AAPT" >/dev/null || { echo "android-res.sh: '$AAPT' not found (apt-get install -y aapt)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES missing (apt-get install -y android-framework-res)" >&2; exit 1; }

EXPLODED=$OUT/aars
GEN=$OUT/generated-sources/r
mkdir -p "$EXPLODED" "$OUT/classes" "$OUT/test-classes"
rm -rf "$GEN"
mkdir -p "$GEN"

# unzip if present, else the JDK's jar tool (always there when Maven compiles)
extract() { # <zip> <dest dir>
  mkdir -p "$2"
  if command -v unzip >/dev/null; then
    unzip -q -o "$1" -d "$2"
  else
    (cd "$2" && "${JAR:-jar}" xf "$1")
  fi
}

# explode <aar> <where its classes go>; prints the exploded dir
# (named <group>_<artifact>-<version> from the local-repository layout, so that
# two AARs with the same artifactId in different groups don't collide)
explode() {
  local aar=$1 classes_dest=$2 dir group
  group=$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")
  dir=$EXPLODED/${group}_$(basename "$aar" .aar)
  rm -rf "$dir"
  mkdir -p "$dir"
  extract "$aar" "$dir"
  local jar
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    extract "$jar" "$classes_dest"
  done
  # aapt v1 can't read two things newer AGP writes into AAR values files:
  #   <id name="x"/>                        -> <item type="id" name="x"/>
  #   <attr format="float" name="android:y"/> (redefining a framework attr) -> <attr name="android:y"/>
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  fi
  echo "$dir"
}

read_path() { # a ':'-separated list file from dependency:build-classpath, one entry per line out
  [ -s "$1" ] || return 0
  { tr ':' '\n' < "$1"; echo; } | sed '/^$/d'   # the file has no final newline
}

res_args=(-S "$BASE/src/main/res")
packages=()
while IFS= read -r aar; do
  dir=$(explode "$aar" "$OUT/classes")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  # every library whose R.txt is non-empty may reference its own R class
  if [ -s "$dir/R.txt" ]; then
    pkg=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p')
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done < <(read_path "$OUT/aar-main.path")

while IFS= read -r aar; do
  explode "$aar" "$OUT/test-classes" >/dev/null
done < <(read_path "$OUT/aar-test.path")

# aapt v1 rejects a layout that references @id/x before any @+id/x declares it
# (newer material layouts do); declare every @+id found in the libraries up front.
IDS=$OUT/aapt-ids/values
mkdir -p "$IDS"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  for arg in "${res_args[@]}"; do
    [ "$arg" = -S ] || [ "$arg" = "$BASE/src/main/res" ] || [ ! -d "$arg" ] && continue
    grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$arg" --include='*.xml' || true
  done | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$IDS/aapt_ids.xml"
res_args+=(-S "$OUT/aapt-ids")

extra=$(printf '%s\n' "${packages[@]}" | awk '!seen[$0]++' | paste -sd: -)

assets_args=()
[ -d "$BASE/src/main/assets" ] && assets_args=(-A "$BASE/src/main/assets")

set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  "${assets_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" \
  --extra-packages "$extra" \
  -F "$OUT/$APK_NAME"
