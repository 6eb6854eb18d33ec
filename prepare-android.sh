#!/bin/sh
# Run before mvn, and again after mvn clean. Maven puts no AAR on a class path, so this
# 1. drops <type>aar</type> from the POMs in the local repository and puts each AAR's classes.jar
#    there as the jar of the same coordinates, until the test class path resolves;
# 2. links src/main/res and the res of every AAR on it with Debian's aapt into target/res.apk
#    (Robolectric reads it, see test_config.properties) and compiles their R classes into
#    target/classes.
set -e
repository=${M2:-$HOME/.m2/repository} target=target passes=0
maven="mvn -B -Dmaven.repo.local=$repository"
mkdir -p $target/aar $target/r $target/classes
until $maven dependency:build-classpath -Dmdep.outputFile=$target/classpath >$target/classpath.log; do
  [ $((passes+=1)) -lt 9 ] || { grep ERROR $target/classpath.log; exit 1; }
  grep -rl '<type>aar' --include=*.pom $repository | xargs -r sed -i 's#<type>aar</type>##'
  grep -oE '(: |, |artifact )[^ ,]+:jar:[^ ,:]+' $target/classpath.log | sed 's/.* //' | sort -u >$target/missing
  sed 's#\(.*\):\(.*\):jar:\(.*\)#<dependency><groupId>\1</groupId><artifactId>\2</artifactId><version>\3</version><type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>#' $target/missing |
    sed '1i<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version><dependencies>
$a</dependencies></project>' >$target/aar.xml
  $maven -q -f $target/aar.xml dependency:resolve
  while IFS=: read group artifact type version; do
    file=$repository/$(echo $group | tr . /)/$artifact/$version/$artifact-$version
    unzip -p $file.aar classes.jar >$file.tmp && mv $file.tmp $file.jar
  done <$target/missing
done
for jar in $(tr : ' ' <$target/classpath); do
  aar=${jar%.jar}.aar
  [ ! -f $aar ] || unzip -qo $aar 'res/*' AndroidManifest.xml -d $target/aar/${aar##*/} 2>/dev/null || :
done
# aapt 1 knows no <id/> shorthand and no attribute newer than its framework-res.apk (API 29).
sed -i 's#<id name="\([^"]*\)"/>#<item name="\1" type="id"/>#;/android:lStar/d' $target/aar/*/res/values*/*.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res \
  $(printf -- '-S %s ' $target/aar/*/res) -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' $target/aar/*/AndroidManifest.xml | sort -u | paste -sd:) \
  -J $target/r -F $target/res.apk
javac -nowarn -d $target/classes $(find $target/r -name '*.java')
