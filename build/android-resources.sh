#!/usr/bin/env bash
# Run by Maven (pom.xml, generate-sources): puts the AARs' classes on the class path, runs Debian's
# aapt once over the app's and the AARs' resources (R classes and the resource apk), and writes the
# file that tells Robolectric where the manifest and that apk are.
# Usage: android-resources.sh <target dir> <R source dir>
set -euo pipefail
target=$1
rdir=$2
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
unpacked=$target/aar
mkdir -p "$target/classes" "$target/test-classes" "$rdir" "$unpacked"

# The test-scoped AARs (androidx.test) only need their classes.
for aar in "$target"/test-aars/*.aar; do
    [ -e "$aar" ] && [ ! -e "$target/aars/$(basename "$aar")" ] || continue
    unzip -qo "$aar" classes.jar -d "$unpacked/test-$(basename "$aar" .aar)"
    unzip -qo "$unpacked/test-$(basename "$aar" .aar)/classes.jar" -d "$target/test-classes"
done

resources=()
packages=()
for aar in "$target"/aars/*.aar; do
    dir=$unpacked/$(basename "$aar" .aar)
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes"
    for jar in "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -qo "$jar" -d "$target/classes"
    done
    if [ -d "$dir/res" ]; then
        # aapt 1 rejects three forms that newer AAPT2-built resources use.
        find "$dir/res" -name '*.xml' -exec perl -pi -e 's/<id name=/<item type="id" name=/g;
            s{(<attr\b[^>]*>)}{my $t = $1; $t =~ s/ format="[^"]*"// if $t =~ /name="android:/; $t}ge' {} +
        find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
        resources+=(-S "$dir/res")
    fi
    # A library whose classes use its own R gets one, under its manifest's package.
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -n "$pkg" ] && [ -f "$dir/classes.jar" ] \
        && unzip -p "$dir/classes.jar" | grep -a "${pkg//.//}/R\\\$" >/dev/null; then
        packages+=("$pkg")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${resources[@]}" -I "$framework" \
    ${extra:+--extra-packages "$extra"} -J "$rdir" -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.zenlalin.knowncalls
EOF
