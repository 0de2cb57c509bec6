#!/bin/bash
# Builds the app in build/ and runs its test under Robolectric.
set -e
B=build C=build/node_modules/@capacitor/android/capacitor/src/main
[ -d $C ] || npm i --prefix $B @capacitor/android@6.2.1
[ -d $B/lib ] || java -jar /usr/share/java/ivy.jar -ivy ivy.xml -retrieve "$B/lib/[artifact]-[revision].[ext]"
mkdir -p $B/out/com/android/tools
CP="$B/lib/*" S= P=com.getcapacitor.android
for a in $B/lib/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d; CP=$CP:$d/classes.jar
  P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
  [ -d $d/res ] && S="$S -S $d/res"
done
grep -rl --include=*.xml '<id name=' $B/lib | xargs -r sed -i 's/<id name=/<item type="id" name=/'
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S $C/res $S \
  -I $B/lib/android-all-*.jar -A src/main/assets -A $C/assets -F $B/app.ap_ -J $B/out \
  --custom-package com.getcapacitor.android --extra-packages $P
javac -d $B/out -cp "$CP" $(find $B/out $C/java src/main/java src/test/java -name '*.java')
echo android_resource_apk=$B/app.ap_ > $B/out/com/android/tools/test_config.properties
java -cp "$B/out:$CP" org.junit.runner.JUnitCore ru.velvaro.app.MainActivityTest
