#!/usr/bin/env bash
# Resource step of the build (run by Maven in generate-sources, from the project root):
# unpacks each AAR that Maven copied to target/aar, puts its classes.jar on the class path
# (main libraries into target/classes, Robolectric's test-only ones into target/test-aar-classes),
# and has Debian's aapt compile src/main/res with every library's res/ into R.java for the app,
# for com.brirotix.app and for each library package, and into the resource package Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."

T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
TEST_ONLY=" monitor espresso-idling-resource "

mkdir -p "$T/classes" "$T/test-aar-classes" "$T/generated-sources/r" "$T/assets"
res_args=()
packages=(com.brirotix.app)
for aar in "$T"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aar/$name"
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir"
    dest="$T/classes"
    [[ "$TEST_ONLY" == *" $name "* ]] && dest="$T/test-aar-classes"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qq -o "$dir/classes.jar" -d "$dest"
    fi
    [[ "$TEST_ONLY" == *" $name "* ]] && continue
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    packages+=("$package")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
    fi
done

rm -rf "$T/classes/META-INF" "$T/test-aar-classes/META-INF"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml \
    -S src/main/res "${res_args[@]}" \
    -I "$FRAMEWORK" \
    --custom-package com.jalrevex.app \
    --extra-packages "$extra" \
    -J "$T/generated-sources/r" \
    -F "$T/app-resources.ap_"
