#!/usr/bin/env bash
# Links src/main/res with the libraries' res/ through Debian's aapt: writes the R classes of the app and of
# each library whose code reads its R, and the resource package that Robolectric loads (target/app.ap_).
# aapt v1 rejects three things in the libraries' res/, so it links rewritten copies: <id name> becomes
# <item type="id">, android: attrs in declare-styleables lose format=, and every @+id gets declared up front.
set -e
cd "$(dirname "$0")"
root=..; aars=$root/libs/target/aars; out=target/aapt
rm -rf "$out" && mkdir -p "$out/res" "$out/ids/values" target/generated-sources/r
args=(); packages=()
for dir in "$aars"/*; do
  [ -d "$dir/res" ] || continue
  name=$(basename "$dir"); res=$out/res/$name
  cp -r "$dir/res" "$res"
  find "$res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
  args+=(-S "$res")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -f "$dir/classes.jar" ] && unzip -p "$dir/classes.jar" | grep -aqF "${package//.//}/R\$"; then
    packages+=("$package")
  fi
done
{
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' "$root/src/main/res" "$out/res" | sed 's#@+id/##' | sort -u |
    sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$out/ids/values/ids.xml"
aapt package -f -m --auto-add-overlay --no-version-vectors --min-sdk-version 21 --target-sdk-version 34 \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" -S "$out/ids" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/app.ap_ \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
