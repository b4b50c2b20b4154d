#!/usr/bin/env bash
# Builds R (for the app, the chat kit stand-in's io.rong.imkit with its layout in ../stubs/res, and
# each AAR package that has resources) and the resource package that Robolectric reads, with
# Debian's aapt against Debian's framework-res.apk.
set -euo pipefail
cd "$(dirname "$0")"
args=() pkgs=(io.rong.imkit)
for dir in ../libs/target/aar/*/; do
  [ -d "$dir/res" ] || continue
  args+=(-S "$dir/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res -S ../stubs/res "${args[@]}" \
  -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
