#!/usr/bin/env bash
# Android resources for the Maven build (no Android Gradle plugin here).
# generate-sources step: unpack the AARs copied by maven-dependency-plugin, put their classes into
# target/classes (test AARs: target/test-classes), run aapt (resource apk + app R.java), and write
# each library's R.java from its R.txt with the app's final ids (what AGP does).
# usage: android-res.sh <target dir> <AndroidManifest.xml> <app res dir> <app package>
set -euo pipefail
T=$1 MANIFEST=$2 RES=$3 PKG=$4
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
GEN="$T/generated-sources/r"
unpack() { # <dir of *.aar> <unpack root> <classes dest>
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    local d="$2/$(basename "$aar" .aar)"
    rm -rf "$d" && mkdir -p "$d"
    unzip -qqo "$aar" classes.jar 'libs/*.jar' 'res/*' R.txt AndroidManifest.xml -d "$d" 2>/dev/null \
      || [ $? -eq 11 ]   # 11: some pattern matched nothing
    for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qqo "$j" -d "$3"; fi; done
  done
}
mkdir -p "$T/classes" "$T/test-classes"
unpack "$T/aar-files" "$T/aars" "$T/classes"
unpack "$T/test-aar-files" "$T/test-aars" "$T/test-classes"
# aapt1 rejects three aapt2-isms of AAR res: <id name=".."/>, a format on an android: attr
# inside declare-styleable, and "@id/x" above the line that declares "@+id/x".
find "$T/aars" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
find "$T/aars" -path '*/res/values*' -name '*.xml' -exec sed -i \
  -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
S_ARGS=()   # app res first: aapt takes the first match
for d in "$T"/aars/*/; do if [ -d "$d/res" ]; then S_ARGS+=(-S "$d/res"); fi; done
rm -rf "$GEN" "$T/r-txt" && mkdir -p "$GEN" "$T/r-txt/libs"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$MANIFEST" -I "$FW" \
  -S "$RES" "${S_ARGS[@]}" --custom-package "$PKG" \
  -J "$GEN" --output-text-symbols "$T/r-txt" -F "$T/resources.ap_"
for d in "$T"/aars/*/; do   # group library R.txt files by package (empty R.txt: no R class needed)
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  if [ -s "$d/R.txt" ] && [ -n "$p" ] && [ "$p" != "$PKG" ]; then cat "$d/R.txt" >> "$T/r-txt/libs/$p"; fi
done
for f in "$T"/r-txt/libs/*; do
  [ -e "$f" ] || continue
  p=$(basename "$f"); out="$GEN/${p//.//}/R.java"; mkdir -p "${out%/R.java}"
  awk -v pkg="$p" '
    NR == FNR { k = $2 " " $3; $1 = $2 = $3 = ""; val[k] = substr($0, 4); next }
    { k = $2 " " $3 }
    (k in val) && !(k in seen) { seen[k]; body[$2] = body[$2] "    public static final " $1 " " $3 " = " val[k] ";\n" }
    END { print "package " pkg ";\npublic final class R {"
          for (t in body) print "  public static final class " t " {\n" body[t] "  }"
          print "}" }' "$T/r-txt/R.txt" "$f" > "$out"
done
