#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run by maven-antrun-plugin from the project root:
#   unpack: unzips each AAR (target/aars, target/test-aars) into target/aar/<name>
#   link:   puts the AARs' classes on the class path (target/classes; the test AARs' in target/test-classes),
#           makes R with Debian's aapt and writes Robolectric's test_config.properties.
set -euo pipefail
T=target
case "$1" in
unpack)
  rm -rf $T/aar && mkdir -p $T/aar
  for f in $T/aars/*.aar $T/test-aars/*.aar; do
    unzip -qo "$f" -d "$T/aar/$(basename "$f" .aar)"
  done
  ;;
link)
  mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/test-classes/com/android/tools
  for d in $T/aar/*; do
    [ -f "$d/classes-x.jar" ] && mv -f "$d/classes-x.jar" "$d/classes.jar"
    out=$T/classes
    case "$(basename "$d")" in monitor-*|espresso-idling-resource-*|core-1.6.1) out=$T/test-classes;; esac
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$out" -x 'META-INF/MANIFEST.MF'
    done
  done
  res=() pkgs=com.miralix.feedback_library
  for d in $T/aar/*; do
    case "$(basename "$d")" in monitor-*|espresso-idling-resource-*|core-1.6.1) continue;; esac
    [ -d "$d/res" ] && res+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then
      pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
    fi
  done
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res[@]}" -A src/main/assets --extra-packages "$pkgs" \
    -J $T/generated-sources/r -F $T/resources.ap_
  cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.miralix.livebart
PROPS
  ;;
esac
