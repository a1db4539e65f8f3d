#!/usr/bin/env bash
# Called by exec-maven-plugin in the generate-sources phase (see pom.xml).
# usage: sources.sh <basedir> <out dir>
# Links every file under src/main/java into <out dir>, except those named in
# build/excluded-sources.txt (first field of each line; '#' starts a comment).
set -euo pipefail
BASE=$1 OUT=$2
rm -rf "$OUT"
mkdir -p "$OUT"
cd "$BASE/src/main/java"
sed 's/#.*//' "$BASE/build/excluded-sources.txt" | awk 'NF {print $1}' | sort -u > "$OUT.excluded"
find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort | comm -23 - "$OUT.excluded" |
while IFS= read -r f; do
  mkdir -p "$OUT/$(dirname "$f")"
  ln -s "$BASE/src/main/java/$f" "$OUT/$f"
done
echo "sources: $(find "$OUT" -type l | wc -l) files in the build, $(wc -l < "$OUT.excluded") left out"
