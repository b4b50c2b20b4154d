#!/usr/bin/env bash
# Unpacks every copied AAR into target/aar/<name>/ and its classes (and libs/*.jar) into
# target/classes, which the jar plugin packages as this module's jar. The refresh-layout kernel is
# built against the support library: Jetify.java (run with the ASM class path in $1) renames its
# classes' references to androidx first, as Android's jetifier does.
set -euo pipefail
cd "$(dirname "$0")/target"
mkdir -p classes
for aar in aar/*.aar; do
  dir="${aar%.aar}"
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "../$(basename "$aar")")
  case "$dir" in
    */refresh-layout-kernel-*) java -cp "$1" ../Jetify.java "$dir/classes.jar" "$dir/jetified.jar" && mv "$dir/jetified.jar" "$dir/classes.jar" ;;
  esac
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] && (cd classes && jar xf "../$j")
  done
done
rm -rf classes/META-INF/*.SF classes/META-INF/*.RSA classes/META-INF/*.DSA
