#!/bin/sh
# Run by Maven (generate-sources): puts each AAR's classes into target/classes, then builds R for
# the app and each library package, and target/app.ap_ (resources and assets) for Robolectric,
# with Debian's aapt against Debian's framework-res.apk.
set -e
T=target
rm -rf $T/classes $T/gen $T/aar-x
mkdir -p $T/classes $T/gen $T/aar-x
res=""
pkgs=""
for aar in $T/aar/*.aar; do
  d=$T/aar-x/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d $T/classes; fi
  if [ -d "$d/res" ]; then
    # Android 10's aapt knows no <id> tag.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res="$res -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
  fi
done
if ! aapt package -f -m -J $T/gen -M src/main/AndroidManifest.xml -S src/main/res $res --auto-add-overlay \
    --extra-packages "${pkgs#:}" -I /usr/share/android-framework-res/framework-res.apk \
    -A src/main/assets -F $T/app.ap_ > $T/aapt.log 2>&1; then
  cat $T/aapt.log
  exit 1
fi
javac -nowarn -d $T/classes $(find $T/gen -name R.java)
