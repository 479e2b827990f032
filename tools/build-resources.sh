#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources). Unpacks the AARs that copy-dependencies put in
# target/aar, puts their classes on the class path, and makes R and the packed resources with
# Debian's aapt; writes the config that tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD
out=target/aar/unpacked
rm -rf "$out" && mkdir -p "$out" target/classes target/test-classes/com/android/tools target/generated-sources/r
res=() pkgs=(com.miteno.myaboutlibrary)
for aar in target/aar/all/*.aar; do
  name=$(basename "$aar" .aar) dir=$out/$name
  unzip -q -o "$aar" -d "$dir"
  # AARs of the main scope go with the app's classes, the others (Robolectric's) with the tests'.
  if [ -f "target/aar/main/$name.aar" ]; then classes=target/classes; else classes=target/test-classes; fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
  done
  if [ "$classes" = target/classes ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 does not know the short form <id name="x"/>.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" \
  -J target/generated-sources/r \
  --custom-package com.vellalor.valentin.notificationmaker2 \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F target/resources.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<EOT
android_resource_apk=$top/target/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_custom_package=com.vellalor.valentin.notificationmaker2
EOT
