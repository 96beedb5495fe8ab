#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aar, builds
# src/main/assets/database.db from src/main/database.sql, and makes R and the resource package with
# Debian's aapt, for javac and for Robolectric (test_config.properties).
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/aar/x src/main/assets

res_dirs=()
packages=()
for aar in $T/aar/main/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/x/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes -x 'META-INF/*'
    if [ -d "$dir/res" ]; then
      # aapt v1 reads none of these newer forms; each rewrite is idempotent.
      find "$dir/res" -name '*.xml' -path '*values*' -exec perl -pi -e \
        's/<id name=/<item type="id" name=/g; s{(<attr [^>]*name="android:[^"]*"[^>]*?) format="[^"]*"}{$1}g; s{<attr format="[^"]*" (name="android:)}{<attr $1}g; s{<dimen (name="[^"]*")>([^<]*%)</dimen>}{<item type="dimen" $1>$2</item>}g' {} +
      find "$dir/res" -name '*.xml' -path '*layout*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
      find "$dir/res" -name '*.xml' -path '*-v3*' -exec perl -pi -e 's/\@android:color\/system_[a-z0-9_]+/#FF808080/g' {} +
    fi
  fi
  if [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
    res_dirs+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

# Robolectric's own AARs (androidx.test) reach the tests through the test class folder.
for aar in $T/aar/test/*.aar; do
  name=$(basename "$aar")
  [ -f "$T/aar/main/$name" ] && continue
  unzip -q -o -p "$aar" classes.jar > $T/aar/test-$name.jar
  unzip -q -o $T/aar/test-$name.jar -d $T/test-classes -x 'META-INF/*'
done

rm -f src/main/assets/database.db
sqlite3 src/main/assets/database.db < src/main/database.sql

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  -A src/main/assets -J $T/generated-sources/r -F $T/resources.ap_ \
  -S src/main/res "${res_dirs[@]}" --extra-packages "$(IFS=:; echo "${packages[*]}")"

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.coding.dmr.c
EOF
