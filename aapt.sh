#!/bin/bash
# Unpacks the AARs (classes into target/classes, res for aapt), then links all resources into R and target/resources.apk.
set -e
cd "$(dirname "$0")"
T=$PWD/target
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r"
res=(-S src/main/res -S stubs/res)
packages=com.yc.basis
for a in "$T"/aars/*.aar; do
    d=$T/aar/$(basename "$a" .aar)
    mkdir -p "$d" && (cd "$d" && jar xf "$a")
    if [ -f "$d/classes.jar" ]; then (cd "$T/classes" && jar xf "$d/classes.jar"); fi
    if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then
        find "$d/res" -path '*values*' -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)" */>#<item type="id" name="\1"/>#g' {} +
        res+=(-S "$d/res")
        packages+=:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    fi
done
aapt package -f -m --auto-add-overlay --extra-packages "$packages" -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" -F "$T/resources.apk"
# aapt refuses non-ASCII asset names, so the assets go in with jar.
jar --update --no-compress --no-manifest --file "$T/resources.apk" -C src/main assets
