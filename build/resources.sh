#!/usr/bin/env bash
# Resource step of the build (run by Maven in generate-sources):
# unpacks the AARs that Maven copied to target/aar, puts their classes on the class path (target/classes),
# strips attributes newer than API 29 from their resources, runs Debian's aapt over src/main/res and the
# AARs' res into one table, writes R for the app and every library package, and the .ap_ Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
# When the set of AARs changes, their unpacked copies and classes of the earlier set go
stamp=$(ls $T/aar $T/aar-test 2>/dev/null | md5sum)
if [ "$(cat $T/aar-x/.stamp 2>/dev/null)" != "$stamp" ]; then
  rm -rf $T/aar-x $T/classes
fi
mkdir -p $T/classes $T/aar-x $T/generated-sources/r $T/test-classes/com/android/tools
echo "$stamp" > $T/aar-x/.stamp

res_args=() pkgs=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar) dir=$T/aar-x/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      { grep -rl "android:lStar" "$dir/res" || true; } | xargs -r sed -i "/android:lStar/d"
      { grep -rl "<id name=" "$dir/res" || true; } | xargs -r sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g'
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qq -o "$jar" -d $T/classes -x 'META-INF/*' || true
    done
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done

# Test-scope AARs (androidx.test): classes only, on the test class path
for aar in $T/aar-test/*.aar; do
  [ -f "$aar" ] || continue
  dir=$T/aar-x/test-$(basename "$aar" .aar)
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    unzip -qq -o "$dir/classes.jar" -d $T/test-classes -x 'META-INF/*' || true
    touch "$dir/.done"
  fi
done

# The app's own packages that read the shared R
pkgs+=(com.renvenix.x431.diag com.renvenix.golo.partner.battery com.renvenix.golo3.lib com.hw.baseproject com.hw.common com.renvenix.bluetooth)
# androidx.cardview.R is a first-commit file (src/main/java), so aapt does not write it
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx androidx.cardview | sort -u | paste -sd: -)

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I $FW -J $T/generated-sources/r -F $T/app.ap_ --extra-packages "$extra"

# androidx.core reads R.styleable.ColorStateListItem_android_lStar, whose attribute was stripped above:
# give it the index of the library's own lStar attribute.
find $T/generated-sources/r -name R.java -print0 | xargs -0 -r sed -i -E \
  's/^(\s*public static final int ColorStateListItem_)lStar( = [0-9]+;)$/&\n\1android_lStar\2/'

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=com.hw.golocar
PROPS

# Native stand-ins (stubs/native): one shared library per name the app loads, on java.library.path
mkdir -p $T/native
JH=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
for lib in LICENSE MakeLicense DecryptData; do
  if [ ! -f $T/native/lib$lib.so ] || [ stubs/native/licence.c -nt $T/native/lib$lib.so ]; then
    gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" -o $T/native/lib$lib.so stubs/native/licence.c
  fi
done
