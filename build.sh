set -e
mvn -q dependency:copy-dependencies
mkdir -p target/res/values target/test-classes
awk -F'[ ;]+' 'BEGIN{print "<resources>"} /class [a-z]/{t=$6} /0x/{n=$5; if(t=="style")gsub("_",".",n); print "<public type=\"" t "\" name=\"" n "\" id=\"" $7 "\"/>"} END{print "</resources>"}' src/main/java/com/norrivik/downloader/mobile/R.java > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -S src/main/res -I target/dependency/android-all-*.jar -F target/app.ap_
(cd target/test-classes && unzip -p ../dependency/monitor-*.aar classes.jar | jar x)
mvn test
