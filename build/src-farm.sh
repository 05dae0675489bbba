#!/usr/bin/env bash
# Links every .java/.kt file of src/main/java and stubs/ into TARGET/src-farm (the compile source root),
# less the paths listed in build/not-yet-built.txt (first-commit sources that do not compile yet).
set -euo pipefail
cd "$(dirname "$0")/.."
F=${1:-target}/src-farm
L=${NYB:-build/not-yet-built.txt}   # NYB=/dev/null tries the whole tree
rm -rf "$F"; mkdir -p "$F"
find src/main/java stubs -name '*.java' -o -name '*.kt' | sort > "$F.all"
{ grep -v "^#" "$L" || true; } | sort | comm -23 "$F.all" - | while read -r p; do
  d=$F/${p#*/*/*/}; case $p in stubs/*) d=$F/${p#stubs/};; esac
  mkdir -p "$(dirname "$d")"; ln -s "$PWD/$p" "$d"
done
echo "src-farm: $(find "$F" -type l | wc -l) files, $(grep -vc "^#" "$L" || true) not yet built"
