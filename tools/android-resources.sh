#!/usr/bin/env bash
# Android build steps Maven cannot do, called from the pom (maven-antrun-plugin):
#
#   android-resources.sh main <basedir> <build dir> <framework-res.apk>
#     - unpacks each AAR that maven-dependency-plugin copied to <build dir>/aar-files/main
#       into <build dir>/aars/<name>/ and its classes.jar into <build dir>/classes
#     - compiles the app's and every AAR's res/ with aapt2 and links them into one resource
#       APK for Robolectric (<build dir>/resources.ap_), generating R.java for the app package
#       and every library package that has resources (<build dir>/generated-sources/r)
#   android-resources.sh test <build dir>
#     - unpacks classes.jar of each test-scoped AAR (androidx.test:monitor, ...) into
#       <build dir>/test-classes
set -euo pipefail

# unzip is fast; the JDK's jar tool is the fallback where unzip is missing
extract() { # extract <zip> <dest dir> [entries...]
  local zip=$1 dest=$2; shift 2
  mkdir -p "$dest"
  if command -v unzip >/dev/null; then
    unzip -q -o "$zip" "$@" -d "$dest"
  else
    (cd "$dest" && jar xf "$zip" "$@")
  fi
}

unpack_classes() { # unpack_classes <dir of .aar files> <classes dir> [<aar unpack dir>]
  local aar name
  for aar in "$1"/*.aar; do
    [[ -e $aar ]] || continue
    name=$(basename "$aar" .aar)
    if [[ -n ${3:-} ]]; then
      extract "$aar" "$3/$name"
      [[ -f $3/$name/classes.jar ]] && extract "$3/$name/classes.jar" "$2"
    else
      extract "$aar" "$OUT/aar-tmp/$name" classes.jar
      [[ -f $OUT/aar-tmp/$name/classes.jar ]] && extract "$OUT/aar-tmp/$name/classes.jar" "$2"
    fi
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}

# framework-res.apk is API 29: drop what needs a newer framework.
#  - resource dirs qualified -v30 and up (values-v31 uses @android:color/system_*, etc.)
#  - android:lStar (API 31), used by androidx.core >= 1.7 colour state lists / styleables
filter_res() {
  local d
  for d in "$1"/*/; do
    d=${d%/}
    if [[ $(basename "$d") =~ -v([0-9]+)(-|$) ]] && (( BASH_REMATCH[1] > 29 )); then rm -rf "$d"; fi
  done
  { grep -rlZ 'android:lStar' "$1" || true; } | xargs -0 -r sed -i \
    -e 's# android:lStar="[^"]*"##g' -e '/<attr name="android:lStar"[^>]*\/>/d'
  # <macro> (aapt2 from Android 12 on; material >= 1.6) is unknown to this aapt2: inline each
  # @macro/name reference with the macro's value, then drop the definitions
  local sedf=$WORK/macros.sed i
  { grep -rh '<macro name=' "$1" || true; } | sed -n \
    's#.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*#s|@macro/\1\\([\"<]\\)|\2\\1|g#p' > "$sedf"
  if [[ -s $sedf ]]; then
    for i in 1 2 3; do
      { grep -rlZ '@macro/' "$1" || true; } | xargs -0 -r sed -i -f "$sedf"
    done
    grep -rlZ '<macro name=' "$1" | xargs -0 -r sed -i '/<macro name=/d'
    if grep -rq '@macro/' "$1"; then echo "unresolved @macro in $1" >&2; exit 1; fi
  fi
}

mode=$1; shift
if [[ $mode == test ]]; then
  OUT=$1
  unpack_classes "$OUT/aar-files/test" "$OUT/test-classes"
  exit 0
fi

BASE=$1 OUT=$2 FRAMEWORK=$3
AARS=$OUT/aars
WORK=$OUT/android-res
GEN=$OUT/generated-sources/r
STAMP=$WORK/.done
# up to date? (mvn clean, or any change to res/, the manifest, the AARs or this script, redoes it)
if [[ -f $STAMP && -z $(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" \
      "$OUT/aar-files/main" "$BASE/pom.xml" "${BASH_SOURCE[0]}" -newer "$STAMP" -print -quit) ]]; then
  echo "android-resources: up to date"; exit 0
fi
rm -rf "$AARS" "$WORK" "$GEN"
mkdir -p "$WORK/res" "$WORK/flat" "$GEN" "$OUT/classes"
unpack_classes "$OUT/aar-files/main" "$OUT/classes" "$AARS"

overlays=()
declare -A lib_rtxt=()   # library package -> its R.txt file(s)
for aar in "$AARS"/*/; do
  aar=${aar%/}
  name=$(basename "$aar")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  if [[ -s $aar/R.txt && -n $pkg ]]; then lib_rtxt[$pkg]+="$aar/R.txt "; fi
  if [[ -d $aar/res ]] && [[ -n $(ls -A "$aar/res") ]]; then
    cp -r "$aar/res" "$WORK/res/$name"
    filter_res "$WORK/res/$name"
    aapt2 compile --dir "$WORK/res/$name" -o "$WORK/flat/$name.zip"
    overlays+=(-R "$WORK/flat/$name.zip")
  fi
done

aapt2 compile --dir "$BASE/src/main/res" -o "$WORK/flat/app.zip"

# One resource table for app + libraries (library resources merged into the app package, as
# the Android Gradle plugin does); the app's own resources are the last, winning overlay.
aapt2 link -o "$OUT/resources.ap_" \
  -I "$FRAMEWORK" \
  --manifest "$BASE/src/main/AndroidManifest.xml" \
  --min-sdk-version 21 --target-sdk-version 35 \
  --auto-add-overlay \
  --java "$GEN" \
  --extra-packages nl.alverex.wemalibrary \
  --output-text-symbols "$WORK/R.txt" \
  "${overlays[@]}" -R "$WORK/flat/app.zip"

# Library R classes: the symbols each AAR's R.txt declares, with the merged table's ids (AAR
# classes read their R fields at run time). A symbol the filtering above removed still gets
# a field, so the library code links: styleable X_android_Y -> index of X_Y, else 0 / {}.
for pkg in "${!lib_rtxt[@]}"; do
  mkdir -p "$GEN/${pkg//.//}"
  # shellcheck disable=SC2086
  cat ${lib_rtxt[$pkg]} | awk -v pkg="$pkg" '
    FNR == NR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3] = v; next }
    !(($2 " " $3) in seen) {
      seen[$2 " " $3] = 1; t = $2; n = $3
      if ((t " " n) in val) v = val[t " " n]
      else {
        missing++
        if ($1 == "int[]") v = "{ }"
        else if (t == "styleable" && n ~ /_android_/) {
          a = n; sub(/_android_/, "_", a); v = (("styleable " a) in val) ? val["styleable " a] : "0"
        } else v = "0"
      }
      if (!(t in body)) order[++nt] = t
      body[t] = body[t] "    public static " $1 " " n " = " v ";\n"
    }
    END {
      printf "package %s;\n\npublic final class R {\n", pkg
      for (i = 1; i <= nt; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
      print "}"
      if (missing) printf "android-resources: %s: %d symbols not in the linked table (filtered)\n", pkg, missing > "/dev/stderr"
    }' "$WORK/R.txt" - > "$GEN/${pkg//.//}/R.java"
done
touch "$STAMP"
echo "android-resources: linked $((${#overlays[@]} / 2)) library res dirs, R for ${#lib_rtxt[@]} library packages"
