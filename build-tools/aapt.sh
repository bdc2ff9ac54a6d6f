#!/bin/bash
# Unpacks the AARs copied by maven-dependency-plugin and puts their classes on the class path (target/classes;
# test-scope AARs: target/aar-test-classes), jetifies SmartRefreshLayout, un-shades kotlin-android-extensions, and runs
# Debian's aapt (v1): R.java for the app, every AAR package and the extra packages, a resources apk for Robolectric,
# and test_config.properties.
# Needs: apt-get install -y aapt android-framework-res
# usage: aapt.sh <basedir> <build dir> <framework-res.apk> <extra R packages, ':'-separated>
set -euo pipefail
BASE=$1 T=$2 FW=$3 EXTRA=${4:-}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install -y android-framework-res" >&2; exit 1; }
TOOL=(java --add-exports java.base/jdk.internal.org.objectweb.asm=ALL-UNNAMED
      --add-exports java.base/jdk.internal.org.objectweb.asm.commons=ALL-UNNAMED "$BASE/build-tools/Unshade.java")

unpack() { # <dir of .aar files> <unpack root> <classes dir>
  mkdir -p "$3"
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d="$2/$(basename "$f" .aar)"
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && jar xf "$f")
    # SmartRefreshLayout is published compiled against the support library
    case $(basename "$f") in refresh-*) "${TOOL[@]}" jetify "$d/classes.jar" "$d/classes-x.jar"; mv "$d/classes-x.jar" "$d/classes.jar";; esac
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$3" && jar xf "$j")
    done
  done
  rm -rf "$3/META-INF/MANIFEST.MF"
}
# unpacking is skipped while the AARs are the same as last time
STAMP=$T/aar/stamp
if [ "$(ls -l "$T"/aar-files/*/ 2>/dev/null)" != "$(cat "$STAMP" 2>/dev/null)" ] || [ ! -d "$T/classes/androidx" ]; then
unpack "$T/aar-files/main" "$T/aar/main" "$T/classes"
# aapt v1 fix-ups of the AARs' (aapt2-era) values: <id name=x/> -> <item type="id" name=x/>; fraction dimens;
# no format= on android: attrs inside declare-styleable
find "$T/aar/main" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id ([^>]*)/>#<item type="id" \1/>#g' \
  -e 's#<dimen name="([^"]*)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
# API 31+ qualified resources reference framework resources newer than framework-res (API 29)
find "$T/aar/main" -path '*/res/*' -type d -regex '.*-v3[0-9]+.*' -prune -exec rm -rf {} + 2>/dev/null || true
# aapt v1 has no forward @id/ references within a file: declare them where used
find "$T/aar/main" -path '*/res/*' -not -path '*/res/values*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
unpack "$T/aar-files/test" "$T/aar/test" "$T/aar-test-classes"
ls -l "$T"/aar-files/*/ > "$STAMP"
fi

# kotlin-android-extensions is published relocated for kotlin-compiler-embeddable; kotlin-maven-plugin
# runs the unshaded kotlin-compiler: undo the relocation
KAE=$T/kotlin-plugins/kotlin-android-extensions.jar
[ -f "$KAE" ] && "${TOOL[@]}" unshade "$KAE" "$T/kotlin-plugins/kotlin-android-extensions-unshaded.jar"

MANIFEST=$BASE/src/main/AndroidManifest.xml
RES=(-S "$BASE/src/main/res")
PKGS=$EXTRA
for d in "$T"/aar/main/*/; do
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  # the AAR's package: its classes use <package>.R
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
  [ -n "$p" ] && [ -s "$d/R.txt" ] && PKGS="$PKGS${PKGS:+:}$p"
done
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${RES[@]}" "${ASSETS[@]}" -I "$FW" \
  -J "$T/generated-sources/r" --extra-packages "$PKGS" \
  -F "$T/resources.ap_"
P=$T/generated-test-resources/com/android/tools
mkdir -p "$P"
cat > "$P/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
PROPS
