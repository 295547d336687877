#!/usr/bin/env bash
# Build step run by pom.xml: unpacks the AARs that Maven copied to target/aars (their classes into
# target/classes), then runs Debian's aapt once over the app's and the libraries' resources, writing
# one R.java per package and the resource package target/resources.ap_ that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
framework=$1
mkdir -p target/classes target/generated-sources/r target/aar
res=(-S src/main/res)
packages=tai.mengzhu.circle
for aar in target/aars/*.aar; do
  dir=target/aar/$(basename "$aar" .aar)
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d target/classes
    done
  fi
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I "$framework" -J target/generated-sources/r -F target/resources.ap_ --extra-packages "$packages"
