#!/usr/bin/env bash
# The Android part of the Maven build (run by exec-maven-plugin in generate-sources):
# the AARs' classes go to target/classes, Debian's aapt compiles src/main/res with the AARs' res
# and writes R for every package, R2 (ButterKnife's copy of R) for the library modules, and
# Robolectric's test_config.properties points at the compiled resources.
set -euo pipefail
base=$1
target=$2
aars=$target/aars
gen=$target/generated-sources/r
classes=$target/classes
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$gen" "$classes/com/android/tools"

res_args=(-S "$base/src/main/res")
packages="com.belmeria.core:com.belmeria.baseui:com.dradalio.homepage:com.dradalio.info:com.dradalio.login:com.dradalio.me:com.dradalio.productclassification:com.dradalio.systemdisplay"
for file in "$aars"/*.aar; do
    aar=${file%.aar}
    [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
    if [ -f "$aar/classes.jar" ]; then
        (cd "$classes" && unzip -qo "$aar/classes.jar" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ])
    fi
    for jar in "$aar"/libs/*.jar; do
        [ -f "$jar" ] && (cd "$classes" && unzip -qo "$jar" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ])
    done
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        res_args+=(-S "$aar/res")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
done

assets_args=()
[ -d "$base/src/main/assets" ] && assets_args=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets_args[@]}" \
    -I "$framework" -J "$gen" -F "$target/resources.ap_" --extra-packages "$packages"

for module in homepage login me productclassification systemdisplay; do
    dir=$gen/com/dradalio/$module
    sed 's/public final class R {/public final class R2 {/' "$dir/R.java" > "$dir/R2.java"
done

cat > "$classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.dradalio.app
PROPS
