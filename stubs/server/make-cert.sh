#!/bin/bash
# Stand-in server for the app's made-up hosts: makes its self-signed TLS certificate with every host of
# stubs/hosts as a subject alternative name (keystore.p12), and a trust store (truststore.p12) holding
# the JDK's CA certificates plus this one. Run by Maven (generate-test-resources); usage:
#   make-cert.sh <hosts file> <output dir>
set -e
hosts="$1"; out="$2"; pw=changeit
mkdir -p "$out"
if [ -f "$out/truststore.p12" ] && [ "$out/truststore.p12" -nt "$hosts" ]; then exit 0; fi
rm -f "$out/keystore.p12" "$out/truststore.p12" "$out/stub.cer"
san=$(awk '!/^#/ && NF>=2 {print "dns:" $2}' "$hosts" | paste -sd, -)
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stub-server" \
  -ext "san=$san,ip:127.0.0.1" -keystore "$out/keystore.p12" -storetype PKCS12 -storepass $pw -keypass $pw >>"$out/keytool.log" 2>&1
keytool -exportcert -alias stub -keystore "$out/keystore.p12" -storepass $pw -file "$out/stub.cer" >>"$out/keytool.log" 2>&1
cacerts="$(dirname "$(dirname "$(readlink -f "$(command -v keytool)")")")/lib/security/cacerts"
if [ -f "$cacerts" ]; then
  keytool -importkeystore -srckeystore "$cacerts" -srcstorepass changeit -destkeystore "$out/truststore.p12" \
    -deststoretype PKCS12 -deststorepass $pw -noprompt >/dev/null 2>&1 || true
fi
keytool -importcert -alias stub-server -file "$out/stub.cer" -keystore "$out/truststore.p12" -storetype PKCS12 \
  -storepass $pw -noprompt >>"$out/keytool.log" 2>&1
