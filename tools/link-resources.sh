#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar into target/classes and links the app's
# resources with theirs using Debian's aapt: the R classes go into target/classes and the
# resource apk that Robolectric loads into target/resources.ap_.
set -e
framework=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f $framework ]; then
    apt-get update -qq && apt-get install -y -qq aapt android-framework-res
fi
rm -rf target/gen target/aar-unpacked
mkdir -p target/gen target/classes
res=""
for aar in target/aar/*.aar; do
    dir=target/aar-unpacked/$(basename "$aar" .aar)
    mkdir -p "$dir"
    (cd "$dir" && jar xf "../../../$aar")
    if [ -f "$dir/classes.jar" ]; then
        (cd target/classes && jar xf "../../$dir/classes.jar")
    fi
    if [ -d "$dir/res" ]; then
        res="$res -S $dir/res"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $framework \
    -F target/resources.ap_ -S src/main/res $res -J target/gen \
    --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout
javac -encoding UTF-8 -d target/classes $(find target/gen -name R.java)
