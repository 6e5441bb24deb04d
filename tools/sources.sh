#!/usr/bin/env bash
# Copies the sources that are in the build (src/main/java and stubs/java, stubs/server) to
# target/generated-sources/app, leaving out each path listed in tools/excluded-sources.txt
# (files that don't compile yet; see the README). Both kotlinc and javac compile that copy.
set -euo pipefail
BASE="$(pwd)"
OUT="$BASE/target/generated-sources/app"
rm -rf "$OUT"; mkdir -p "$OUT"
[ -f "$BASE/target/classes.stamp" ] && find "$BASE/target/classes" -name '*.class' -newer "$BASE/target/classes.stamp" -delete
EXCL="$BASE/tools/excluded-sources.txt"
for root in src/main/java stubs/java stubs/server; do
  [ -d "$BASE/$root" ] || continue
  (cd "$BASE" && find "$root" -type f \( -name '*.java' -o -name '*.kt' \)) | sort > "$BASE/target/all-$$.txt"
  if [ -f "$EXCL" ]; then grep -v '^#' "$EXCL" | sed '/^$/d' | sort -u > "$BASE/target/excl-$$.txt"; else : > "$BASE/target/excl-$$.txt"; fi
  comm -23 "$BASE/target/all-$$.txt" "$BASE/target/excl-$$.txt" | while read -r f; do
    rel="${f#$root/}"; mkdir -p "$OUT/$(dirname "$rel")"; cp "$BASE/$f" "$OUT/$rel"
  done
  rm -f "$BASE/target/all-$$.txt" "$BASE/target/excl-$$.txt"
done
