#!/bin/bash
# Unpacks the AARs that Maven copied to AAR_DIR and builds the app's resources with Debian's aapt.
# - classes.jar and libs/*.jar of each AAR are extracted into target/classes, so they stand on the
#   compile and test class paths (the test AARs in AAR_DIR/test, into target/test-classes);
# - src/main/res first, then every AAR's res/, go to aapt, which writes R.java for the app's R
#   packages and each AAR's package, and the resource package that Robolectric loads;
# - test_config.properties points Robolectric at that package and the manifest.
# Usage: android-build.sh AAR_DIR R_SOURCES TARGET_DIR FRAMEWORK_RES
set -euo pipefail
aar_dir=$1 r_out=$2 target=$3 framework=$4
root=$(cd "$(dirname "$0")/.." && pwd)
manifest=$root/src/main/AndroidManifest.xml

# The R packages that the sources import, besides the manifest's own.
packages=com.library.zomato.ordering:com.zomato.restaurantkit:com.application.zomato:com.application.zomato.zomaland:com.facebook.login:com.facebook.core
res_args=(-S "$root/src/main/res")
mkdir -p "$target/classes" "$target/test-classes"
for aar in "$aar_dir"/*.aar "$aar_dir"/test/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    classes=$target/classes
    [ "$(dirname "$aar")" = "$aar_dir/test" ] && classes=$target/test-classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && (cd "$classes" && jar xf "$jar")
    done
    rm -rf "$classes/META-INF"
    [ "$classes" = "$target/classes" ] || continue
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    packages=$packages:$pkg
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
done

mkdir -p "$r_out" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$manifest" "${res_args[@]}" -I "$framework" \
    --extra-packages "$packages" -J "$r_out" -F "$target/resources.ap_"

assets=$root/src/main/assets
[ -d "$assets" ] || { assets=$target/assets; mkdir -p "$assets"; }
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$target/resources.ap_
android_merged_assets=$assets
android_custom_package=com.application.zomato.ordering
PROPS
