#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that target/aar.classpath lists, puts their
# classes into target/classes, makes R and target/resources.ap_ with Debian's aapt, and writes the
# test_config.properties that Robolectric's default resource mode reads.
set -euo pipefail
cd "$(dirname "$0")"
out=$PWD/target
aars=$out/aars
gen=$out/generated-sources/r
rm -rf "$aars" "$gen"
mkdir -p "$aars" "$gen" "$out/classes" "$out/assets" "$out/test-classes/com/android/tools"
resDirs=()
packages=()
IFS=: read -ra files < <(cat "$out/aar.classpath"; echo)
for aar in "${files[@]}"; do
    dir=$aars/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out/classes"; fi
    done
    if [ -d "$dir/res" ]; then
        # aapt v1 rejects three aapt2-era forms: rewrite them in the unpacked copy.
        find "$dir/res" -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
            -e 's#"@id/#"@+id/#g' {} +
        resDirs+=(-S "$dir/res")
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resDirs[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$out/assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.brivilor.loan
PROPS
