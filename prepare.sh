#!/usr/bin/env bash
# Steps before the Maven build: Debian's aapt and framework resources, the classes.jar of each
# AAR (Maven puts no AAR on a class path), R for com.raider.spaceshooter and the resource package
# that Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
    apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null
fi

mkdir -p build/aar build/gen build/test-config/com/android/tools
for art in androidx.core:core:1.0.0 \
           com.google.android.gms:play-services-tasks:18.0.2 \
           com.google.android.gms:play-services-basement:18.1.0 \
           androidx.fragment:fragment:1.0.0 \
           androidx.lifecycle:lifecycle-viewmodel:2.0.0 \
           androidx.test:monitor:1.8.0; do
    name=$(echo "$art" | cut -d: -f2)
    if [ ! -f "build/aar/$name.jar" ]; then
        mvn -q dependency:copy -Dartifact="$art:aar" -DoutputDirectory=build/aar/tmp -Dmdep.stripVersion=true
        python3 -c 'import sys, zipfile; open(sys.argv[2], "wb").write(zipfile.ZipFile(sys.argv[1]).read("classes.jar"))' \
            "build/aar/tmp/$name.aar" "build/aar/$name.jar"
    fi
done

aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res -I "$FRAMEWORK" \
    -J build/gen -F build/resources.ap_
cat > build/test-config/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/build/resources.ap_
android_custom_package=com.raider.spaceshooter
PROPS
