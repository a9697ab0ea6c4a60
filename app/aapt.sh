#!/usr/bin/env bash
# Links ../src/main/res with the res/ of every unpacked AAR (Debian's aapt against its framework-res.apk), writes R
# for cn.elbenex.litedu, cn.elbenex.baselibrary and each AAR's package (same ids in all), the linked resources.ap_,
# and the test_config.properties through which Robolectric loads them.
# args: <project root> <unpacked AARs dir> <target dir> <R output dir>
set -euo pipefail
root=$1; aars=$2; target=$3; rdir=$4
manifest="$root/src/main/AndroidManifest.xml"
mkdir -p "$rdir" "$target/assets" "$target/test-classes/com/android/tools"
args=(); pkgs=cn.elbenex.baselibrary
for dir in "$aars"/*; do
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  pkgs="$pkgs:$pkg"
  # androidx.core's res clashes with support-compat's (the same attrs); its R still comes from --extra-packages.
  case "$(basename "$dir")" in androidx.core.*) continue;; esac
  [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] && args+=(-S "$dir/res")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" -S "$root/src/main/res" "${args[@]}" \
  -A "$target/assets" -I /usr/share/android-framework-res/framework-res.apk -J "$rdir" \
  -F "$target/resources.ap_" --extra-packages "$pkgs"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_merged_assets=$target/assets
android_resource_apk=$target/resources.ap_
android_custom_package=cn.elbenex.litedu
PROPS
