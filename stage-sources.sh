#!/usr/bin/env bash
# Staging: copies the main source roots (src/main/java, stubs) to <staged dir> without the sources
# that src/main/pending-sources.txt lists (one repository-relative path a line, '#' starts a note),
# so the build compiles what already compiles while the rest waits for its gaps.
# usage: stage-sources.sh <project dir> <staged dir>
set -euo pipefail
BASE=$1 OUT=$2
rm -rf "$OUT"
for root in src/main/java stubs; do
  mkdir -p "$OUT/$root"
  if [ -d "$BASE/$root" ]; then cp -r "$BASE/$root/." "$OUT/$root/"; fi
done
if [ -f "$BASE/src/main/pending-sources.txt" ]; then
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$BASE/src/main/pending-sources.txt" | while read -r f; do
    if [ -n "$f" ]; then rm -f "$OUT/$f"; fi
  done
fi
