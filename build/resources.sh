#!/bin/sh
# Makes R.java and the resource apk with Debian's aapt, builds the SQLite assets from their .sql,
# and points Robolectric at the apk and the manifest (generate-sources, run by Maven from the root).
set -e
T=target
mkdir -p $T/generated-sources/r $T/assets $T/generated-test-resources/com/android/tools
(cd $T/aar && unzip -o -q monitor.aar classes.jar)
[ -d src/main/assets ] && cp -r src/main/assets/. $T/assets/
for sql in $(cd src/main/sql 2>/dev/null && ls *.sql); do
  db=$T/assets/${sql%.sql}
  mkdir -p "$(dirname "$db")" && rm -f "$db" && sqlite3 "$db" < src/main/sql/$sql
done
aapt package -f -m -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res -A $T/assets \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
cat > $T/generated-test-resources/com/android/tools/test_config.properties <<CFG
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.belnedex.uc
CFG
