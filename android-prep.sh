#!/usr/bin/env bash
# Prepares Android bits that Maven cannot do by itself.
# Usage: android-prep.sh <project.basedir> <project.build.directory> <R package>
#  1. unzips every AAR copied by maven-dependency-plugin (target/aar-files/*.aar) to target/aar/<name>/
#  2. extracts each AAR's classes.jar (+ libs/*.jar) into target/classes, so javac and the
#     test class path see them (Maven itself never puts AAR contents on a class path)
#  3. runs aapt: app res + every AAR's res -> target/android/resources.ap_ (binary resource APK)
#     and R.java for the app package and for each AAR package that has resources
#  4. writes target/generated-test-resources/com/android/tools/test_config.properties for Robolectric
#  5. makes a self-signed TLS key store / trust store for the API stand-in (stubs/apiserver)
set -euo pipefail
BASE=$(cd "$1" && pwd); OUT=$2; RPKG=$3
mkdir -p "$OUT"; OUT=$(cd "$OUT" && pwd)
AAR_FILES=$OUT/aar-files; AAR_DIR=$OUT/aar; CLASSES=$OUT/classes
GEN=$OUT/generated-sources/r; ANDROID=$OUT/android; TRES=$OUT/generated-test-resources
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "android-prep: '$AAPT' not found (apt-get install -y aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "android-prep: $FRAMEWORK missing (apt-get install -y android-framework-res)" >&2; exit 1; }

unz() { # unz ZIP DESTDIR
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

mkdir -p "$AAR_DIR" "$CLASSES" "$ANDROID" "$TRES/com/android/tools"
res_args=(); pkgs=()
for aar in "$AAR_FILES"/*.aar; do
  name=$(basename "$aar" .aar); d=$AAR_DIR/$name
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unz "$aar" "$d"; touch "$d/.done"
  fi
  if [ -f "$d/classes.jar" ]; then unz "$d/classes.jar" "$CLASSES"; fi
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unz "$j" "$CLASSES"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    res_args+=(-S "$d/res"); pkgs+=("$pkg")
  fi
done
rm -rf "$CLASSES/META-INF/MANIFEST.MF"

# app resources first: the first -S wins, library dirs are overlays
rm -rf "$GEN"; mkdir -p "$GEN"
extra=$(IFS=:; echo "${pkgs[*]}")
set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res_args[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" \
  --extra-packages "$extra" \
  -F "$ANDROID/resources.ap_"
{ set +x; } 2>/dev/null

cat > "$TRES/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$ANDROID/resources.ap_
PROPS
if [ -n "$RPKG" ]; then echo "android_custom_package=$RPKG" >> "$TRES/com/android/tools/test_config.properties"; fi

# Self-signed certificate for the API stand-in's HTTPS port (SAN covers the app's API, page and image hosts and 127.0.0.1).
# trust.p12 = the JDK's cacerts + that certificate, so -Djavax.net.ssl.trustStore=trust.p12 does not
# break other HTTPS in the test JVM (e.g. Robolectric fetching an android-all jar it lacks).
TLS=$OUT/test-tls
if [ ! -f "$TLS/trust.p12" ]; then
  mkdir -p "$TLS"
  JHOME=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v keytool)")")")}
  keytool -genkeypair -noprompt -alias server -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=cardimg.imagehost.example" -ext "SAN=dns:cardimg.imagehost.example,dns:api-app.qa.company.example,dns:api-app.qa.service.example,dns:api-app.qa.cardhost.example,dns:api-app.qa.example,dns:app.qa.company.example,dns:cardimg.example,dns:images.example,dns:img.cardhost.example,dns:localhost,ip:127.0.0.1" \
    -keystore "$TLS/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit >/dev/null 2>&1
  keytool -exportcert -alias server -keystore "$TLS/server.p12" -storepass changeit -file "$TLS/server.cer" >/dev/null 2>&1
  if [ -f "$JHOME/lib/security/cacerts" ]; then
    keytool -importkeystore -noprompt -srckeystore "$JHOME/lib/security/cacerts" -srcstorepass changeit \
      -destkeystore "$TLS/trust.p12" -deststoretype PKCS12 -deststorepass changeit >/dev/null 2>&1
  fi
  keytool -importcert -noprompt -alias api-stand-in -file "$TLS/server.cer" \
    -keystore "$TLS/trust.p12" -storetype PKCS12 -storepass changeit >/dev/null 2>&1
fi
