#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase initialize) after dependency:build-classpath wrote
# target/android/aars-{main,all}.txt (the AAR files, pom order = dependents before dependencies).
#  1. unzips each AAR once into target/android/aars/<name>/ and patches its res for aapt 1
#  2. unzips each main AAR's classes.jar (+ libs/*.jar) into target/aar-classes, copied on into
#     target/classes (javac + surefire see it there; kotlinc gets target/aar-classes via -classpath,
#     because kotlin-maven-plugin drops its own output dir from its class path). Test-only AARs
#     (androidx.test:monitor, ...) the same way via target/aar-test-classes -> target/test-classes.
#  3. aapt: src/main/res + every AAR's res -> app R.java, R.txt, target/android/resources.ap_;
#     then one R.java per library package holding only the symbols of that library's R.txt
#  4. writes com/android/tools/test_config.properties (Robolectric) into target/test-classes
set -euo pipefail
BASE=$(pwd); T=$BASE/target/android; R=target/generated-sources/r
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
pkg_of() { grep -o 'package="[^"]*"' "$1" | head -1 | cut -d'"' -f2; }
APP_PKG=$(pkg_of src/main/AndroidManifest.xml)
# the sources that are built: src/main/java less the files named in build-excluded.txt
rm -rf target/included-src; mkdir -p target/included-src
tar -C src/main/java --exclude-from=<(grep -v '^#' build-excluded.txt | sed '/^$/d; s#^#./#') -cf - . | tar -C target/included-src -xf -
mkdir -p target/kotlin-plugins "$T/aars" "$T/stamps" target/classes target/test-classes \
         target/aar-classes target/aar-test-classes
IFS=':' read -r -a MAIN <<< "$(cat "$T/aars-main.txt")"
IFS=':' read -r -a ALL  <<< "$(cat "$T/aars-all.txt")"

aapt1_fixups() {  # AARs are built with aapt2; rewrite the constructs aapt 1 rejects
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e '
    s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;                # "Found tag id where item is expected"
    s#<attr format="[^"]*" name="(android:[^"]+)"\s*/>#<attr name="$1"/>#g; # "Attribute android:x has already been defined"
    s#<attr name="(android:[^"]+)" format="[^"]*"\s*/>#<attr name="$1"/>#g;'
  # "No resource found ... @id/x": forward reference to an id declared later in the same layout
  find "$1" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e 's#"\@id/#"\@+id/#g'
}
explode() {  # $1 = .aar, $2 = class output dir
  local name d; name=$(basename "$1" .aar); d=$T/aars/$name
  if [ ! -f "$T/stamps/$name.unzipped" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$1" -d "$d"
    if [ -d "$d/res" ]; then aapt1_fixups "$d/res"; fi
    touch "$T/stamps/$name.unzipped"
  fi
  if [ ! -f "$T/stamps/$name.$(basename "$2")" ]; then
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 'META-INF/*.version'; fi
    done
    touch "$T/stamps/$name.$(basename "$2")"
  fi
}
res_args=(-S src/main/res); declare -A rtxt=()
for aar in "${MAIN[@]}"; do
  [ -n "$aar" ] || continue
  explode "$aar" "$BASE/target/aar-classes"
  d=$T/aars/$(basename "$aar" .aar)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  p=$(pkg_of "$d/AndroidManifest.xml")
  if [ -s "$d/R.txt" ] && [ "$p" != "$APP_PKG" ]; then rtxt[$p]="${rtxt[$p]-} $d/R.txt"; fi
done
for aar in "${ALL[@]}"; do   # test-only AARs: classes only
  [ -n "$aar" ] || continue
  [[ " ${MAIN[*]} " == *" $aar "* ]] || explode "$aar" "$BASE/target/aar-test-classes"
done
cp -a target/aar-classes/. target/classes/
cp -a target/aar-test-classes/. target/test-classes/

assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
rm -rf "$R" "$T/resources.ap_" "$T/R.txt"; mkdir -p "$R"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  "${res_args[@]}" "${assets[@]}" -J "$R" --output-text-symbols "$T" -F "$T/resources.ap_" 2>&1 | grep -v 'iCCP' || true
[ -s "$T/resources.ap_" ] && [ -s "$T/R.txt" ] || { echo "aapt failed" >&2; exit 1; }
for p in "${!rtxt[@]}"; do  # library R classes: their own symbols, the app's final ids
  if [ -f "src/main/java/${p//.//}/R.java" ]; then continue; fi  # the project holds this R itself
  out=$R/${p//.//}/R.java; mkdir -p "$(dirname "$out")"
  # shellcheck disable=SC2086
  awk -v pkg="$p" '
    FNR==NR { v=$0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2" "$3]=v; ty[$2" "$3]=$1; next }
    ($2" "$3) in val && !(($2" "$3) in done) { k=$2" "$3; done[k]=1; n[$2]++
      body[$2]=body[$2] "    public static final " ty[k] " " $3 " = " val[k] ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"
          for (t in n) print "  public static final class " t " {\n" body[t] "  }"; print "}" }
  ' "$T/R.txt" ${rtxt[$p]} > "$out"
done
echo "aapt: $(( ${#res_args[@]} / 2 )) res dirs, $(( ${#rtxt[@]} + 1 )) R classes"

cfg=target/test-classes/com/android/tools; mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_resources=$BASE/src/main/res
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
