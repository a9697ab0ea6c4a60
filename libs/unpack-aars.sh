#!/usr/bin/env bash
# Unpacks every AAR that copy-dependencies put in $1/aars: its classes (and libs/*.jar) into $1/classes, which
# becomes this module's jar, and its res/ and AndroidManifest.xml into $1/aar/<name>/, which the app's aapt links.
set -euo pipefail
target=$1
mkdir -p "$target/classes" "$target/aar"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
  for jar in "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*'
  done
  rm -f "$dir/classes.jar"
done
