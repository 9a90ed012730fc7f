#!/bin/bash
# Run by exec-maven-plugin in generate-sources, after dependency:copy-dependencies put every AAR
# (compile + test scope) in target/aars/. Cwd = project basedir.
#  1. unzips each AAR's classes.jar (+ libs/*.jar) into target/classes, so kotlinc, javac and surefire see them
#  2. aapt v1: R.java for the app + every library package whose classes reference <pkg>/R$,
#     and target/resources.ap_ (the resource APK Robolectric loads in binary mode)
#  3. writes target/test-classes/com/android/tools/test_config.properties
set -euo pipefail
T=${1:-$PWD/target}; FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools" "$T/assets" "$T/ids/values"
dirs=(src/main/res); declare -A libpkg
for a in "$T"/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar); rm -rf "$d"; mkdir -p "$d"
  unzip -qo "$a" classes.jar 'libs/*' AndroidManifest.xml 'res/*' 'assets/*' -d "$d" 2>/dev/null || [ $? = 11 ]
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt2-era syntax that aapt v1 rejects: <id name=../> and a format on android: attrs
    sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g
      /android:lStar/d; s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g; s#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      "$d"/res/values*/*.xml
    dirs+=("$d/res")
  fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$T/assets/"
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2) && libpkg[$p]=1
done
rm -rf "$T/classes/module-info.class" "$T/classes/META-INF/versions"
[ -d src/main/assets ] && cp -r src/main/assets/. "$T/assets/"
# aapt v1 rejects forward @id/x references; declare every @+id up front
{ echo '<resources>'; grep -rhoE '@\+id/[A-Za-z0-9_]+' "${dirs[@]}" | cut -d/ -f2 | sort -u | sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'; } > "$T/ids/values/ids.xml"
dirs+=("$T/ids")
# library packages whose code references its own R (AARs ship no R classes)
extra=$(grep -rhoa --include='*.class' '[A-Za-z0-9_/]*/R\$[a-z]*' "$T/classes" | sed 's#/R\$.*##; s#/#.#g' | sort -u |
        while read -r p; do [ -n "${libpkg[$p]:-}" ] && echo "$p"; done | paste -sd: || true)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $(printf -- '-S %s ' "${dirs[@]}") -A "$T/assets" \
  -I "$FW" -J "$T/generated-sources/r" ${extra:+--extra-packages "$extra"} -F "$T/resources.ap_"
APP=$(grep -o 'package="[^"]*"' src/main/AndroidManifest.xml | head -1 | cut -d'"' -f2)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$APP
EOF
