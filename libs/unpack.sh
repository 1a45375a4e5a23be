#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aar into target/aars/<name> (res/ and manifest for aapt)
# and merges its classes.jar and libs/*.jar into target/classes, which Maven packs as this module's jar.
set -e
cd "$(dirname "$0")/target"
mkdir -p classes aars
for aar in aar/*.aar; do
  dir=aars/$(basename "$aar" .aar)
  rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d classes -x 'META-INF/MANIFEST.MF'
  done
done
true
