#!/bin/bash
# Run by exec-maven-plugin in generate-sources.  Inputs: target/aar-files/*.aar (copied by
# maven-dependency-plugin), Debian's framework-res.apk, src/main/res,
# src/main/AndroidManifest.xml, the committed R.java files (the app's and its modules').
# Outputs: AAR classes in target/classes, target/res/resources.apk (for Robolectric),
# target/generated-sources/r/**/R.java (every library package with res; the app's R is the
# committed one), target/res/R.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target; AARS=$T/aars; OUT=$T/res; GEN=$T/generated-sources/r
mkdir -p "$OUT/flat" "$GEN" "$AARS" "$T/classes"
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

# 1. Unpack each AAR once; its classes.jar and libs/*.jar go into target/classes,
#    which Maven puts first on javac's, kotlinc's and surefire's class paths.
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar); d="$AARS/$n"
  [ -f "$d/.done" ] && [ "$d/.done" -nt "$f" ] && continue
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$f" -d "$d" -x 'jni/*' 'lint.jar' 'annotations.zip' || [ $? -eq 11 ]
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -q -o "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' || [ $? -eq 11 ]  # keep META-INF/*.kotlin_module: kotlinc finds top-level functions through them
  done
  touch "$d/.done"
done

overlays=(); pkgs=()
# Libraries as overlays in (reverse) name order, the app last so it wins.
for d in $(ls -d "$AARS"/*/ | tac); do
  n=$(basename "$d")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  z="$OUT/flat/$n.zip"
  if [ ! -f "$z" ]; then
    # Debian's aapt2 and its API 29 framework-res.apk need a few rewrites (tools/fix-lib-res.py)
    src="$d/res"
    if grep -rqlE 'android:lStar|<macro ' "$src" 2>/dev/null || ls -d "$src"/*-v3[0-9]* >/dev/null 2>&1; then
      rm -rf "$OUT/fixed-$n"; cp -r "$src" "$OUT/fixed-$n"; src="$OUT/fixed-$n"
      python3 tools/fix-lib-res.py "$src"
    fi
    aapt2 compile --dir "$src" -o "$z"
  fi
  overlays+=(-R "$z")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done

rm -f "$OUT/app.zip"
aapt2 compile --dir src/main/res -o "$OUT/app.zip"

# The committed R.java files (the app's and its modules', all in the app's one id space) keep
# their ids (2 links: the first only learns names).
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
RJAVA="src/main/java/${app//.//}/R.java"
aapt2 link 2> >(grep -v -E "warn: resource android:|Unknown chunk type|^\s*$" >&2) -o "$OUT/pass1.apk" -I "$FW" --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay "${overlays[@]}" -R "$OUT/app.zip" --emit-ids "$OUT/names.txt"
for r in "$RJAVA" $(find src/main/java -name R.java ! -path "$RJAVA" | sort); do
  bash tools/rjava-to-stable-ids.sh "$r" "$app" "$OUT/names.txt"
done | awk '!seen[$1]++' > "$OUT/stable-ids.txt"
# The app's own modules whose R class is not committed get one too (same ids, one id space).
pkgs+=(com.microblink.core com.microblink.camera.ui com.rallelio.sdk io.privonor.sdk com.teltelin.adsdk com.talvato.android.quinoa.lib com.nortafen.m2msssdk com.teltelin.core.notifications)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

rm -rf "$GEN"; mkdir -p "$GEN"
aapt2 link 2> >(grep -v -E "warn: resource android:|Unknown chunk type" >&2) -o "$OUT/resources.apk" -I "$FW" --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay "${overlays[@]}" -R "$OUT/app.zip" -A src/main/assets \
  --min-sdk-version 24 --target-sdk-version 34 --no-version-vectors \
  --java "$GEN" --extra-packages "$extra" --output-text-symbols "$OUT/R.txt" \
  --emit-ids "$OUT/emitted-ids.txt" --stable-ids "$OUT/stable-ids.txt"

rm -f "$GEN/${app//.//}/R.java"        # the committed one is compiled instead
# Every linked resource that R.java names must keep R.java's id (resources not written yet
# are not linked; R.java still gives their fields).
awk '$1=="int" && $2!="styleable" {print $2 "/" $3 " = " $4}' "$OUT/R.txt" | sort > "$OUT/linked.txt"
sed 's/^[^:]*://' "$OUT/stable-ids.txt" | awk -F'[/ ]' '{n=$2; gsub(/\./,"_",n); print $1 "/" n " = " $4}' | sort > "$OUT/wanted.txt"
join -j1 <(sed 's/ = / /' "$OUT/wanted.txt" | sort -k1,1) <(sed 's/ = / /' "$OUT/linked.txt" | sort -k1,1) \
  | awk '$2 != $3' > "$OUT/changed.txt"
bad=$(wc -l < "$OUT/changed.txt")
echo "build-res: $(wc -l < "$OUT/wanted.txt") ids in the committed R.java files, $(join -j1 <(cut -d' ' -f1 "$OUT/wanted.txt") <(cut -d' ' -f1 "$OUT/linked.txt") | wc -l) linked, $bad changed"
[ "$bad" = 0 ] || { head "$OUT/changed.txt"; exit 1; }
echo "build-res: linked $OUT/resources.apk, R for $app + ${#pkgs[@]} library packages"
